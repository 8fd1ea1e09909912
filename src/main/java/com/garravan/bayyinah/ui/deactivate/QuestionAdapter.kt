/*
 * Shows a list of survey questions in a RecyclerView and collects the answers. Each question's
 * typeInt doubles as its view type: 0 is display text, 1 a header, 2 a radio-button select and 3 a
 * free-text area. setQuestions replaces the list and seeds the answer LiveData with one blank
 * QuestionBody per tracked question. Select and text-area holders then rewrite the entry with the
 * same key whenever the input changes, and isAllRequiredAnswered is recomputed from that list for
 * observers.
 */
package com.garravan.bayyinah.ui.deactivate

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.recyclerview.widget.RecyclerView
import com.garravan.bayyinah.R
import com.garravan.bayyinah.databinding.DeactivateDisplayTextViewBinding
import com.garravan.bayyinah.databinding.DeactivateHeaderViewBinding
import com.garravan.bayyinah.databinding.DeactivateSelectViewBinding
import com.garravan.bayyinah.databinding.DeactivateTextAreaViewBinding
import com.garravan.bayyinah.model.deactivate.QuestionBody
import com.garravan.bayyinah.model.deactivate.SurveyResponse

class QuestionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Indexed by adapter position; getItemViewType and onBindViewHolder both read from it.
     */
    private var questions: List<SurveyResponse> = arrayListOf()

    /**
     * Starts as an empty list, so before setQuestions the derived flag compares 0 with 0 and
     * reports true.
     */
    private val _answer = MutableLiveData<List<QuestionBody>>().apply {
        value = arrayListOf()
    }

    // True when every required question has a non-empty answer
    val isAllRequiredAnswered: LiveData<Boolean> = _answer.map { answer ->
        answer.filter { it.required == true && it.answer.isNotEmpty() }.size ==
                answer.filter { it.required == true }.size
    }

    /**
     * Hands out the same MutableLiveData the holders write to, so outside code can also observe or
     * overwrite answers.
     */
    val answer: MutableLiveData<List<QuestionBody>>
        get() = _answer

    /**
     * Calling this again throws away any answers already entered, because every tracked entry is
     * recreated with an empty answer.
     */
    fun setQuestions(questions: List<SurveyResponse>) {
        this.questions = questions
        // Optional select questions get no entry in the list built below. Their radio changes
        // therefore match no key and are never recorded.
        notifyDataSetChanged()

        // Answers are tracked for required select questions and all text-area questions
        this._answer.value = questions.filter {
            (it.required == true && it.typeInt == 2) || it.typeInt == 3
        }.map { question ->
            QuestionBody(
                key = question.key,
                question = question.question,
                required = question.required,
                answer = ""
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        // viewType is the question's typeInt, so any typeInt outside 0 to 3 fails here when the
        // view is created.
        return when (viewType) {
            0 -> DeactivateDisplayTextViewHolder(
                DataBindingUtil.inflate<DeactivateDisplayTextViewBinding>(
                    layoutInflater, R.layout.deactivate_display_text_view, parent, false
                )
            )
            1 -> DeactivateHeaderViewHolder(
                DataBindingUtil.inflate<DeactivateHeaderViewBinding>(
                    layoutInflater, R.layout.deactivate_header_view, parent, false
                )
            )
            2 -> DeactivateSelectViewHolder(
                DataBindingUtil.inflate<DeactivateSelectViewBinding>(
                    layoutInflater, R.layout.deactivate_select_view, parent, false
                )
            )
            3 -> DeactivateTextAreaViewHolder(
                DataBindingUtil.inflate<DeactivateTextAreaViewBinding>(
                    layoutInflater, R.layout.deactivate_text_area_view, parent, false
                )
            )
            else -> throw IllegalArgumentException("Invalid view type")
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the select and text-area holders receive the shared answer LiveData; the other two
        // types are display-only.
        when (holder) {
            is DeactivateDisplayTextViewHolder -> {
                holder.bind(questions[position])
            }
            is DeactivateHeaderViewHolder -> {
                holder.bind(questions[position])
            }
            is DeactivateSelectViewHolder -> {
                holder.bind(questions[position], _answer)
            }
            is DeactivateTextAreaViewHolder -> {
                holder.bind(questions[position], _answer)
            }
            else -> {
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    override fun getItemCount(): Int {
        return questions.size
    }

    override fun getItemViewType(position: Int): Int {
        return questions[position].typeInt
    }

    class DeactivateDisplayTextViewHolder(
        private val binding: DeactivateDisplayTextViewBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SurveyResponse) {
            binding.data = data
            binding.executePendingBindings()
        }
    }

    class DeactivateHeaderViewHolder(
        private val binding: DeactivateHeaderViewBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SurveyResponse) {
            binding.data = data
            binding.executePendingBindings()
        }
    }

    class DeactivateSelectViewHolder(
        val binding: DeactivateSelectViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(data: SurveyResponse, answer: MutableLiveData<List<QuestionBody>>) {
            binding.data = data

            with(binding.rgAnswers) {
                // Holders are recycled, so radio buttons left from a previous question are cleared
                // before this question's options are added.
                removeAllViews()
                for (index in 0 until data.answers.size) {
                    RadioButton(this.context).apply {
                        // Each button's id is its option index, for example 0, 1 and 2 for three
                        // options. The listener looks the checked button up by that id.
                        text = data.answers[index]
                        id = index
                    }.also { addView(it) }
                }

                // A RadioGroup keeps only one listener, so each bind replaces the one set for the
                // question this holder showed before.
                setOnCheckedChangeListener { group, checkId ->
                    val newAnswer = group.findViewById<RadioButton>(checkId).text.toString()

                    // The update builds a new list in which only the entry with this question's
                    // key changes. Setting a new list makes LiveData emit it. If the value is
                    // null, it stays null.
                    answer.value = answer.value?.map { body ->
                        if (body.key == data.key) {
                            body.copy(answer = newAnswer)
                        } else {
                            body
                        }
                    }
                }
            }


            binding.executePendingBindings()
        }
    }

    class DeactivateTextAreaViewHolder(
        val binding: DeactivateTextAreaViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private var textWatcher: TextWatcher? = null

        fun bind(data: SurveyResponse, answer: MutableLiveData<List<QuestionBody>>) {
            // The EditText is reused across questions. Without this removal, typing would also
            // update the key of the question this holder showed before.
            textWatcher?.let { binding.editAnswer.removeTextChangedListener(it) }
            binding.data = data
            // The new watcher is only attached after the pending bindings run. Text the binding
            // puts into the field while rebinding is therefore not reported as an answer.
            binding.executePendingBindings()

            // Each bind replaces the previous watcher on the EditText.
            textWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Runs after every edit, so each keystroke emits a whole new answer list. For
                // example, typing "ok" replaces this question's answer with "o" and then with
                // "ok".
                override fun afterTextChanged(s: Editable?) {
                    answer.value = answer.value?.map { questionBody ->
                        if (questionBody.key == data.key) {
                            questionBody.copy(answer = s.toString())
                        } else {
                            questionBody
                        }
                    }
                }
            }.also { binding.editAnswer.addTextChangedListener(it) }
        }
    }
}
