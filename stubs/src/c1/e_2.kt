// Stand-in for a shortened library name (see README): the OpenAI client's RequestOptions.
package c1

import com.aallam.openai.api.core.RequestOptions

class e_2 {
    val options = RequestOptions()
}
