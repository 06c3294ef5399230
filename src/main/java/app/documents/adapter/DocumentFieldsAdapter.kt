/*
 * Renders a form of document fields as list rows and collects the user's input into valueObjects.
 * Each field's inputType picks a holder: text and integer fields become text inputs, dropdowns
 * become spinners, and date and date-time fields become read-only inputs that open pickers. Every
 * holder writes through addFieldValue using the field at its current bindingAdapterPosition, so
 * input follows the holder across recycling. The editable flag is read during bind, so it must be
 * set before rows are bound to take effect. Callers read the collected values from valueObjectMap.
 */
package app.documents.adapter

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import app.countries.ListBackedRecyclerAdapter
import app.document.ui.DocumentFieldViewHolder
import app.format.DateFormats
import app.ui.binding.DocumentEditTextBinding
import app.ui.binding.ItemDocumentSpinnerBinding
import app.ui.view.hide
import app.ui.view.hideKeyboard
import app.ui.view.toSeconds
import com.ixlevio.R
import com.ixlevio.documents.models.DocumentDetailsFieldsWithValues
import com.ixlevio.documents.models.DocumentValueObject
import com.ixlevio.documents.models.FieldTypes
import java.util.Calendar
import java.util.Date

class DocumentFieldsAdapter(fieldsList: List<DocumentDetailsFieldsWithValues>) :
    ListBackedRecyclerAdapter<DocumentFieldViewHolder, DocumentDetailsFieldsWithValues>() {

    /**
     * Holds entries that addFieldValue fills from all three holder kinds; it persists across
     * rebinding and is never cleared here.
     */
    val valueObjects: HashMap<Int, DocumentValueObject> = HashMap()

    /**
     * Replacing this list changes what getItemCount and bind read, but nothing here notifies the
     * view of the change.
     */
    var fields: List<DocumentDetailsFieldsWithValues> = fieldsList

    /**
     * Only the date and text holders read this flag; spinners stay selectable whatever its value.
     */
    var editable: Boolean = false

    /**
     * Returns the same map as valueObjects, typed read-only rather than copied, so it reflects
     * later edits.
     */
    val valueObjectMap: Map<Int, DocumentValueObject>
        get() = valueObjects

    override fun getItemViewType(position: Int): Int {
        // A null inputType becomes 0, which onCreateViewHolder handles like any unlisted type
        // unless 0 equals one of the FieldTypes values.
        return fields[position].inputType ?: 0
    }

    /**
     * Text and date holders share one layout and receive viewType, so they can tell integer from
     * text and date-time from date; unknown types fall back to a text holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentFieldViewHolder {
        return when (viewType) {
            FieldTypes.TEXT.value, FieldTypes.INTEGER.value -> EditTextViewHolder(
                DocumentEditTextBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), viewType
            )
            FieldTypes.DROPDOWN.value -> SpinnerViewHolder(
                ItemDocumentSpinnerBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            FieldTypes.DATETIME.value, FieldTypes.DATE.value -> DateTimeViewHolder(
                DocumentEditTextBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), viewType
            )
            else -> EditTextViewHolder(
                DocumentEditTextBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), viewType
            )
        }
    }

    override fun getItemCount(): Int = fields.size

    override fun onBindViewHolder(holder: DocumentFieldViewHolder, position: Int) {
        holder.bind(fields[position])
    }

    private inner class SpinnerViewHolder(
        private val binding: ItemDocumentSpinnerBinding,
    ) : DocumentFieldViewHolder(binding.root) {

        /**
         * Example: options [A, B] with value B gives 1. Value C gives indexOf -1, raised to 0.
         * Null or empty options or a null value also give 0, so the first entry is selected.
         */
        private fun indexOfOption(options: List<String>?, value: String?): Int {
            if (options.isNullOrEmpty() || value == null) return 0
            return options.indexOf(value).coerceAtLeast(0)
        }

        /**
         * Created once per holder and set in init, so one listener serves whatever field the
         * holder is later bound to.
         */
        private val itemListener: AdapterView.OnItemSelectedListener by lazy {
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    binding.documentSpinner.setSelection(position)
                    // Records the selected option's text for the field at the holder's current
                    // position, read through the adapter that bind installed.
                    addFieldValue(
                        valueObjects, fields[bindingAdapterPosition],
                        binding.documentSpinner.adapter.getItem(position) as String
                    )
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }

        init {
            binding.documentSpinner.onItemSelectedListener = itemListener
        }

        override fun bind(field: DocumentDetailsFieldsWithValues) {
            binding.spinnerHeadingTv.text = getDisplayTitle(field)
            // Null options leave no adapter, as on a new holder, so a recycled spinner drops the
            // previous field's list.
            binding.documentSpinner.adapter = field.options?.let {
                ArrayAdapter(binding.root.context, R.layout.spinner_view, it)
            }
            // Selecting the matching option shows the stored value; a value missing from the
            // options falls back to the first entry.
            binding.documentSpinner.setSelection(
                indexOfOption(field.options, field.value)
            )
        }

    }

    private inner class DateTimeViewHolder(
        private val binding: DocumentEditTextBinding,
        private val type: Int
    ) : DocumentFieldViewHolder(binding.root) {

        /**
         * Lazy, so the same listener instance can be attached in init and reattached by bind when
         * the row is editable.
         */
        private val clickListener: View.OnClickListener by lazy {
            View.OnClickListener {
                binding.root.hideKeyboard()
                showPicker(type)
            }
        }

        /**
         * Seeded from the current time each time a picker opens, and used as the dialogs' initial
         * values.
         */
        private var year = 0
        private var month = 0
        private var day = 0
        private var hour = 0
        private var minute = 0

        init {
            // Without touch focus, a tap goes to the click listener and opens a picker instead of
            // the keyboard.
            binding.inputEt.isFocusableInTouchMode = false
            binding.inputEt.setOnClickListener(clickListener)
        }

        /**
         * Date-time fields chain a date dialog into a time dialog; any other type in this holder
         * shows only the date dialog. The same Calendar instance is carried into the callbacks.
         */
        private fun showPicker(viewType: Int) {
            val calendar = Calendar.getInstance()
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH)
            day = calendar.get(Calendar.DAY_OF_MONTH)
            hour = calendar.get(Calendar.HOUR_OF_DAY)
            minute = calendar.get(Calendar.MINUTE)
            if (viewType == FieldTypes.DATETIME.value) {
                DatePickerDialog(
                    binding.root.context, { _, mYear, mMonth, mDay ->
                        openTimePicker(calendar, mDay, mMonth, mYear)
                    }, year, month, day
                ).show()
            } else {
                DatePickerDialog(
                    binding.root.context, { _, mYear, mMonth, mDay ->
                        onDatePicked(calendar, mDay, mMonth, mYear)
                    }, year, month, day
                ).show()
            }

        }

        /**
         * Starts from the hour and minute captured when the picker opened, shown in 12-hour mode.
         */
        private fun openTimePicker(calendar: Calendar, mDay: Int, mMonth: Int, mYear: Int) {
            TimePickerDialog(
                binding.root.context, { _, mHour, mMinute ->
                    onTimePicked(calendar, mDay, mMonth, mYear, mHour, mMinute)
                }, hour, minute, false
            ).show()
        }

        private fun onTimePicked(
            calendar: Calendar, mDay: Int, mMonth: Int, mYear: Int,
            mHour: Int, mMinute: Int
        ) {
            // DatePickerDialog months are zero-based like Calendar.MONTH, so mMonth is set without
            // adjustment.
            calendar.set(Calendar.DAY_OF_MONTH, mDay)
            calendar.set(Calendar.MONTH, mMonth)
            calendar.set(Calendar.YEAR, mYear)
            calendar.set(Calendar.HOUR_OF_DAY, mHour)
            calendar.set(Calendar.MINUTE, mMinute)
            // Seconds and milliseconds keep the values from when the picker opened, since only the
            // date, hour and minute are overwritten.
            val time = calendar.timeInMillis
            val mDateTime = DateFormats.formatTimeDate().format(
                Date(time)
            )
            binding.inputEt.setText(mDateTime)
            // Stores epoch seconds as text; bind multiplies the value by 1000 to turn it back into
            // milliseconds.
            addFieldValue(
                valueObjects,
                fields[bindingAdapterPosition],
                toSeconds(time).toString()
            )
        }

        /**
         * Only the date is replaced, so the saved time keeps the hour, minute and seconds of the
         * moment the picker opened.
         */
        private fun onDatePicked(
            calendar: Calendar, mDay: Int, mMonth: Int, mYear: Int
        ) {
            calendar.set(Calendar.DAY_OF_MONTH, mDay)
            calendar.set(Calendar.MONTH, mMonth)
            calendar.set(Calendar.YEAR, mYear)
            val time = calendar.timeInMillis
            val mDateTime = DateFormats.formatDateShortMonth().format(
                Date(time)
            )
            binding.inputEt.setText(mDateTime)
            addFieldValue(
                valueObjects,
                fields[bindingAdapterPosition],
                toSeconds(time).toString()
            )
        }

        override fun bind(field: DocumentDetailsFieldsWithValues) {
            with(binding) {
                inputLayout.hint = getDisplayTitle(field)
                // The stored value is epoch seconds, as the pickers save it via toSeconds.
                field.value?.let {
                    // Example: a stored value of 90 becomes Date(90000), 90 seconds after the
                    // epoch, before formatting; a value that is not a whole number throws from
                    // toLong.
                    inputEt.setText(
                        if (type == FieldTypes.DATETIME.value) {
                            (DateFormats.formatTimeDate().format(
                                Date(it.toLong() * 1000)
                            ))
                        } else {
                            (DateFormats.formatDateShortMonth().format(
                                Date(it.toLong() * 1000)
                            ))
                        }
                    )
                } ?: inputEt.setText("")
                // A read-only row is disabled and loses its click listener, so it opens no picker.
                inputEt.isEnabled = editable
                if (editable) {
                    inputEt.setOnClickListener(clickListener)
                } else inputEt.setOnClickListener(null)
                // A null help text hides the view; a present one only has its text set and is not
                // made visible again.
                field.helpText?.let { helpTextTv.text = it } ?: helpTextTv.hide()
            }
        }

    }

    private inner class EditTextViewHolder(
        private val binding: DocumentEditTextBinding,
        private val inputType: Int
    ) : DocumentFieldViewHolder(binding.root) {

        /**
         * The watcher is added once per holder and looks up the field by current position, so it
         * writes into whichever field the holder is bound to.
         */
        init {
            binding.inputEt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int,
                ) {
                }

                override fun afterTextChanged(editable: Editable?) {
                    // This also runs when bind calls setText, so binding a value stores it without
                    // any typing.
                    addFieldValue(
                        valueObjects, fields[bindingAdapterPosition],
                        editable.toString()
                    )
                }
            })
        }

        override fun bind(field: DocumentDetailsFieldsWithValues) {
            // The integer view type gets a different input type from all other fields, and the
            // input type is reapplied on every bind.
            binding.inputEt.inputType = if (inputType == FieldTypes.INTEGER.value) 2 else 1
            binding.inputLayout.hint = getDisplayTitle(field)
            field.helpText?.let { binding.helpTextTv.text = it } ?: binding.helpTextTv.hide()
            // Rows with a null value keep the text left by a recycled holder.
            field.value?.let {
                binding.inputEt.setText(it)
            }
            // Disabling only blocks typing; the watcher stays attached.
            binding.inputEt.isEnabled = editable
        }
    }
}
