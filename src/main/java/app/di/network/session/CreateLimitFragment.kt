/*
 * Form screen for creating a limit from an amount and a name. The form stores valid input on a
 * LimitViewModel and asks it to submit. The outcome comes back later as a LimitEvent on the
 * EventBus. On success it shows a toast and closes the activity; on failure it shows the event's
 * object as text. The fragment registers in onViewCreated and unregisters in onDestroyView, so it
 * handles events only while its view exists.
 */
package app.di.network.session

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixlevio.R
import com.ixlevio.common.widget.LocoButton
import com.ixlevio.common.widget.LocoTextInputEditText
import app.map.marker.ToastHelper
import app.ui.binding.FormBaseBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateLimitFragment : Fragment() {

    /**
     * Created in onViewCreated, and used after that by the click handler and validateInputs.
     */
    lateinit var newLimitViewModel : LimitViewModel

    companion object{
        fun newInstance(taltazoId: String):CreateLimitFragment{
            val createLimitFragment=CreateLimitFragment()
            val bundle= Bundle()
            bundle.putString("taltazo_id", taltazoId)
            createLimitFragment.arguments=bundle
            return createLimitFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated through data binding, but only the root is used; each field is later looked up
        // by id.
        val binding: FormBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_new_limit, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because the handler shows toasts and finishes the activity;
     * events with any other message are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(limitingTaltazoEvent: LimitEvent) {
        val message = limitingTaltazoEvent.message

        if (message == LimitEvent.createLimitSuccessType) {
            ToastHelper.showShortToast(getString(R.string.limit_create_success))
            activity?.finish()
        } else if (message == LimitEvent.createLimitFailureType) {
            ToastHelper.showShortToast(limitingTaltazoEvent.`object`.toString())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        newLimitViewModel=ViewModelProvider(this).get(LimitViewModel::class.java)
        // The id comes from the "taltazo_id" key written by newInstance and may be null.
        newLimitViewModel.taltazoId = arguments?.getString("taltazo_id")
        requireView().findViewById<LocoButton>(R.id.applyLimitButton).setOnClickListener {
            // submitLimit runs only after validateInputs has copied the amount and the name into
            // the view model.
            if(validateInputs()){
              newLimitViewModel.submitLimit()
            }
        }
    }
    /**
     * Checks the amount first and then the name, showing a toast for each failure, so an invalid
     * amount and a blank name give two toasts. For example, "250" and "Food" store 250.0 and
     * "Food" and return true. "2.5" fails isDigitsOnly, because '.' is not a digit, and returns
     * false, but the name is still stored.
     */
    fun validateInputs():Boolean{
        var valid=false
        val amount= requireView().findViewById<LocoTextInputEditText>(R.id.limitAmountTv)
        if(!amount.text.toString().isBlank()){
            if(TextUtils.isDigitsOnly(amount.text.toString())){
                valid=true
                newLimitViewModel.amount = amount.text.toString().toFloat()
            }else{
                ToastHelper.showShortToast(getString(R.string.amount_is_not_valid))
            }
        }else{
            ToastHelper.showShortToast(getString(R.string.amount_is_not_valid))
        }
        val limitName= requireView().findViewById<LocoTextInputEditText>(R.id.limitNameTv)
        if(!limitName.text.toString().isBlank()){
            newLimitViewModel.limitName = limitName.text.toString()
        }else{
            ToastHelper.showShortToast(getString(R.string.limit_name_not_valid))
            // A blank name returns false at once, whatever the amount check decided.
            return false
        }
        // Reached only with a non-blank name, so the result is the amount check alone.
        return valid

    }
}
