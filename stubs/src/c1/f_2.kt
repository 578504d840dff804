// Stand-in for a shortened library name (see README): the OpenAI client's ChatRole: a System, b User.
package c1

import com.aallam.openai.api.chat.ChatRole

object f_2 {
    fun a() = ChatRole.System
    fun b() = ChatRole.User
}
