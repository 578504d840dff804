/*
 * Wraps the remote API's GET endpoints for blogs, GCam lists, the latest version, a per-device
 * GCam lookup, blog view counts and subscriptions, all through the injected Ktor client. Most
 * methods catch exceptions themselves, post a message paired with true to the caller's onError
 * LiveData on the main dispatcher, and return an empty list, null or false. checkLatestVersion
 * instead reports failure inside a VersionResult. Callers observe onError to learn why a result
 * came back empty.
 */
package app.api

import android.util.Log
import androidx.lifecycle.MutableLiveData
import model.GCam
import model.Blog
import app.version.VersionResult
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * onError belongs to the caller; this class only posts to it, and every posted pair carries true.
 */
class GCamatorApiService(private val onError: MutableLiveData<Pair<String, Boolean>>) {

    // lazy DI
    val client: HttpClient by KoinJavaComponent.inject(HttpClient::class.java)

    // Returns null when the request fails
    private suspend fun requestGet(url: String): HttpResponse? {
        return try {
            client.get(url)
        } catch (e: Exception) {
            return null
        }
    }

    /**
     * A null response, meaning the request threw, becomes the literal "Connection Error". A
     * non-null response yields its full body text, whatever its status.
     */
    private suspend fun readBodyOrError(response: HttpResponse?): String {
        return response?.bodyAsText() ?: "Connection Error"
    }

    suspend fun fetchBlogs(): List<Blog> {
        try {
            return client
                .get("https://api.example/api/values/getblogsnew")
                .body()
        } catch (e: Exception) {
            // Deserialization failures land here too, so an empty result alone cannot tell a
            // failure from having no blogs.
            withContext(Dispatchers.Main) { onError.postValue(Pair("Connection Error", true)) }
        }
        return emptyList()
    }

    suspend fun fetchGcams(): List<GCam> {
        try {
            return client
                .get("https://api.example/api/values/getgcamsnew/")
                .body()
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
                // Only the message is logged; a null message is logged as the text "null".
                Log.d("GCamatorApiService", e.message.toString())
                onError.postValue(Pair("Connection Error", true))
            }
        }
        return emptyList()
    }

    suspend fun checkLatestVersion(): VersionResult {
        val response =
            requestGet(
                "https://api.example/api/values/getlatestversion",
            )

        // Anything but 200 OK reports the response text (or a connection error) instead of a version
        if (response?.status != HttpStatusCode.OK) {
            // A null response yields "Connection Error"; otherwise the non-OK response text is
            // returned in errorMessage with no version number.
            val body = readBodyOrError(response)
            return VersionResult(
                data = null,
                isSuccess = false,
                errorMessage = body,
            )
        }

        // Reached only on 200 OK, so response is non-null here and the body is read as a bare Int version
        // number.
        val version: Int = response.body()
        return VersionResult(
            data = version,
            isSuccess = true,
            errorMessage = null,
        )
    }

    suspend fun fetchGcam(man: String, model: String, anver: String): GCam? {
        try {
            // Segments are inserted as given, with "a" before anver, so man=x, model=y, anver=13
            // gives .../values/x/y/a13.
            val newurl =
                "https://api.example/api/values/$man/$model/a$anver"

            val response = client.get(newurl)
            // A non-200 status returns null without posting to onError, unlike the exception path.
            if (response.status.value != 200) return null
            return response.body()
        } catch (e: Exception) {
            Log.d("GCamatorApiService", e.message.toString())
            withContext(Dispatchers.Main) {
                onError.postValue(
                    Pair("Connection Error - Relevant GCam", true),
                )
            }
        }
        return null
    }

    suspend fun incrementBlogView(id: Int) {
        try {
            // The text is read and discarded; only whether the call throws matters.
            client.get("https://api.example/api/values/plusBlogView/$id")
                .bodyAsText()
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { onError.postValue(Pair("Connection Error", true)) }
        }
    }

    suspend fun subscribeNew(man: String, model: String, anver: String, id: String): Boolean {
        try {
            client.get(
                "https://api.example/api/values/SubscribeNew?" +
                        "man=$man&model=$model" +
                        "&anver=$anver&id=$id",
            )
                .bodyAsText()
            // true means only that no exception was thrown; the status code is never checked.
            return true
        } catch (e: Exception) {
            withContext(Dispatchers.Main) { onError.postValue(Pair("Connection Error", true)) }
        }
        return false
    }
}
