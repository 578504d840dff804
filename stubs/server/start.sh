#!/bin/bash
# Starts the stand-in server (Server.java, see README) on 127.0.0.1:443 in the background, after
# making what points the app's host names at it: a self-signed certificate for those names, a trust
# store holding it, and a hosts file. The tests and the start command pass them to the JVM
# (-Djdk.net.hosts.file, -Djavax.net.ssl.trustStore). Output goes to target/stub.
set -euo pipefail
cd "$(dirname "$0")"
out=../../target/stub
mkdir -p $out
if [ ! -f $out/trust.p12 ]; then
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.example \
    -ext SAN=dns:api.example,dns:devices.example,dns:api.openai.com \
    -keystore $out/server.p12 -storetype PKCS12 -storepass changeit -keypass changeit
  keytool -exportcert -alias stub -keystore $out/server.p12 -storepass changeit -file $out/stub.cer
  keytool -importcert -noprompt -alias stub -file $out/stub.cer -keystore $out/trust.p12 -storetype PKCS12 -storepass changeit
fi
printf '127.0.0.1 localhost api.example devices.example api.openai.com\n' > $out/hosts
# one stand-in server a machine: stop any earlier one (it may hold another checkout's certificate)
if pkill -f "java Server.java data" 2>/dev/null; then sleep 1; fi
nohup java Server.java data $out/server.p12 changeit > $out/server.log 2>&1 &
for _ in $(seq 120); do
  grep -q "server up" $out/server.log 2>/dev/null && exit 0
  sleep 0.5
done
cat $out/server.log
exit 1
