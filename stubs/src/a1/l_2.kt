// Stand-in for a shortened library name (see README): the OpenAI client's Effort (b builds one).
package a1

import com.aallam.openai.api.chat.Effort

object l_2 {
    fun b(id: String) = Effort(id)
}
