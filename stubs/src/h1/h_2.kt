// Stand-in for a shortened library name (see README): the OpenAI client (d builds it from a key); a is
// chatCompletion, whose answer gives its choices (b), a choice its message (a), a message its text (b).
package h1

import com.aallam.openai.api.chat.ChatChoice
import com.aallam.openai.api.chat.ChatCompletion
import com.aallam.openai.api.chat.ChatMessage
import com.aallam.openai.client.OpenAI

class h_2(private val openAI: OpenAI) {
    suspend fun a(request: a1.d_2, options: c1.e_2) = Answer(openAI.chatCompletion(request.request, options.options))

    class Answer(private val completion: ChatCompletion) {
        fun b() = completion.choices.map { Choice(it) }
    }

    class Choice(private val choice: ChatChoice) {
        fun a() = Message(choice.message)
    }

    class Message(private val message: ChatMessage) {
        fun b() = message.content
    }

    companion object {
        fun d(key: String) = h_2(OpenAI(key))
    }
}
