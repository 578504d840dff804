// Stand-in for a shortened library name (see README): the OpenAI client's ChatCompletionRequest.
package a1

import com.aallam.openai.api.chat.ChatCompletionRequest
import com.aallam.openai.api.chat.Effort
import com.aallam.openai.api.model.ModelId

class d_2(model: ModelId, messages: List<e_2>, effort: Effort) {
    val request = ChatCompletionRequest(model = model, messages = messages.map { it.message }, reasoningEffort = effort)
}
