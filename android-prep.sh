#!/bin/bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin copied the AARs
# to target/aar. Makes them usable without the Android Gradle plugin:
#  1. classes.jar (+ libs/*.jar) of every AAR -> target/classes (on every class path Maven builds)
#  2. aapt: app res + every AAR's res -> R.java for the app and each library package, and
#     target/resources.ap_ (loaded by Robolectric, see src/test/resources/com/android/tools/test_config.properties)
# Usage: android-prep.sh <android-all jar>   (API 35 jar, only read for ids of framework resources newer than API 29)
set -euo pipefail
cd "$(dirname "$0")"; export LC_ALL=C
AA=$1 T=target FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r X=$T/fw-extra
rm -rf $GEN $X; mkdir -p $GEN $T/classes $X/res/values $X/ids/values

res=() libs=()
for aar in $T/aar/*.aar; do
  d=${aar%.aar}; rm -rf $d; unzip -qo $aar -d $d
  for j in $d/classes.jar $d/libs/*.jar; do
    [ -f $j ] && unzip -qo $j -d $T/classes
  done
  [ -d $d/res ] && res+=(-S $d/res)
  [ -s $d/R.txt ] && libs+=($d)
done

# AAR res is written for aapt2; rewrite the aapt2-only syntax aapt (v1) rejects:
# <macro> (inline its value), <id name=../>, format= on redeclared android: attrs, <dimen>N%</dimen>.
find $T/aar -path '*/res/*.xml' -exec perl -0777 -i -pe '
  BEGIN { for (glob "'$T'/aar/*/res/values*/*.xml") { open F, $_; local $/; my $s = <F>;
          $m{$1} = $2 while $s =~ m#<macro name="([^"]+)">([^<]*)</macro>#g } }
  1 while s#\@macro/([\w.]+)#$m{$1}#g;
  s#<macro name="[^"]+">[^<]*</macro>##g;
  s#<id (name="[^"]+")\s*/>#<item type="id" $1/>#g;
  s#<attr format="[^"]*" (name="android:)#<attr $1#g;
  s#<dimen (name="[^"]+")>([^<]*%)</dimen>#<item type="dimen" $1 format="fraction">$2</item>#g' {} +
# aapt (v1) cannot forward-reference @+id ids in overlays: declare every library @+id up front
grep -rhoE '@\+id/[A-Za-z0-9_.]+' $T/aar/*/res | sort -u | sed 's#@+id/\(.*\)#<item type="id" name="\1"/>#' \
  | { echo '<resources>'; cat; echo '</resources>'; } > $X/ids/values/ids.xml

# framework-res.apk is API 29. Libraries reference newer public framework resources (android:attr/lStar
# since androidx.core 1.7, @android:color/system_* in material's values-v31). Declare the missing public
# attrs/colors with their real ids (from android-all's android.R) in a tiny 'android' package, used as 2nd -I.
aapt dump resources $FW | sed -n 's#^ *spec resource 0x[0-9a-f]* android:\(\(attr\|color\)/[^:]*\):.*#\1#p' | sort > $X/have
for t in attr color; do
  javap -constants -cp "$AA" "android.R\$$t" | sed -n "s#.* int \([A-Za-z0-9_]*\) = \([0-9]*\);#$t/\1 \2#p"
done | sort | join -v1 - $X/have | {
  echo '<resources>'
  while read tn id; do
    t=${tn%/*} n=${tn#*/}
    if [ $t = attr ]; then echo "<attr name=\"$n\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"
    else echo "<color name=\"$n\">#0000</color>"; fi
    printf '<public type="%s" name="%s" id="0x%08x"/>\n' $t $n $id
  done
  echo '</resources>'
} > $X/res/values/values.xml
echo '<manifest package="android"/>' > $X/AndroidManifest.xml
aapt package -f -x -M $X/AndroidManifest.xml -S $X/res -F $X.apk

# App resources first (they win), then the libraries (--auto-add-overlay); assets go into the apk too.
# Writes the app's R.java (also into the other packages the code names R in) + R.txt.
# ('ResourceType W' lines about the extra package's entry counts are expected noise.)
aapt package -f -m --auto-add-overlay --extra-packages com.example.gcamatorv5:app.camera.info:app.gcam.ui:app.ui.binding -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -S $X/ids \
  $([ -d src/main/assets ] && echo -A src/main/assets) -I $X.apk -I $FW -J $GEN --output-text-symbols $T \
  -F $T/resources.ap_ 2> >(grep -v '^ResourceType W' >&2)

# R class of each library = the symbols of its own R.txt, with the final ids from the merged R.txt (as AGP does).
for d in "${libs[@]}"; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml); mkdir -p $GEN/${p//.//}
  awk 'NR == FNR { want[$2 " " $3]; next } ($2 " " $3) in want' $d/R.txt $T/R.txt | sort -k2,2 -s | awk -v p=$p '
    BEGIN { print "package " p ";\npublic final class R {" }
    $2 != c { if (c) print "  }"; c = $2; print "  public static final class " c " {" }
    { v = $4; for (i = 5; i <= NF; i++) v = v " " $i; print "    public static final " $1 " " $3 " = " v ";" }
    END { print "  }\n}" }' > $GEN/${p//.//}/R.java
done
