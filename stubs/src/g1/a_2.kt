// Stand-in for a shortened library name (see README): the OpenAI client's ModelId (b builds one).
package g1

import com.aallam.openai.api.model.ModelId

object a_2 {
    fun b(id: String) = ModelId(id)
}
