// Stand-in for a shortened library name (see README): the OpenAI client's ChatMessage(role, text).
package a1

import com.aallam.openai.api.chat.ChatMessage
import com.aallam.openai.api.chat.ChatRole

class e_2(role: ChatRole, text: String) {
    val message = ChatMessage(role = role, content = text)
}
