/*
 * A dialog that cannot be dismissed by touch posts the consent agreement through the injected
 * ConsentRepository and then waits for the result on the EventBus. Injection runs in the
 * constructor, the binding is inflated in onCreate, and the listener and bus registration are set
 * in onCreateView; onDestroyView unregisters. A click hides the button, shows the loader and
 * detaches the listener, so only one post runs at a time. showConsentDialog then dismisses on
 * success, or on failure restores the button and listener and shows the error in a toast.
 */
package app.card.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.BaseDialogFragment2
import app.di2.ServiceLocator
import app.map.marker.ToastHelper
import app.network.provider.ConsentException
import app.network.provider.ConsentRepository
import app.ui.binding.ConsentAgreementUpdateBinding
import app.ui.view.hide
import app.ui.view.makeInvisible
import app.ui.view.registerEventBus
import app.ui.view.show
import app.ui.view.unregisterEventBus
import com.ixlevio.R
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ConsentAgreementDialog: BaseDialogFragment2() {
  /**
   * Lazy and held in a field, so the same listener instance is attached again after a failed post.
   */
  private val acceptClickListener by lazy {
    View.OnClickListener {
      binding.acceptButton.makeInvisible()
      binding.dialogLoader.llLoader.show()
      binding.acceptButton.setOnClickListener(null)
      consentAgreementRepository.postAgreement()
    }
  }

  @Inject
  lateinit var consentAgreementRepository: ConsentRepository
  lateinit var binding: ConsentAgreementUpdateBinding

  override fun createContentView(): View {
    return binding.root
  }

  override fun isFullScreen(): Boolean {
    return false
  }

  override fun getLayoutResId(): Int {
    return R.layout.dialog_consent_agreement_update
  }

  override fun isDismissibleOnTouch(): Boolean {
    return false
  }

  /**
   * Runs during construction, so consentAgreementRepository is injected before any lifecycle
   * method or click uses it.
   */
  init {
    setupComponent()
  }

  private fun attachAcceptClickListener() {
    binding.acceptButton.setOnClickListener(acceptClickListener)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    binding = ConsentAgreementUpdateBinding.inflate(requireActivity().layoutInflater)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    attachAcceptClickListener()
    registerEventBus(this)
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    unregisterEventBus(this)
  }

  fun setupComponent() {
    ServiceLocator.getInstance().buildNetworkComponent()
      .inject(this)

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun showConsentDialog(consentAgreementEventBus: ConsentException) {
    // Messages other than these two leave the dialog unchanged.
    if (consentAgreementEventBus.message == "response_success_post_agreement") {
      binding.dialogLoader.llLoader.hide()
      dialog?.dismiss()
    } else if (consentAgreementEventBus.message == "response_failure_post_agreement") {
      binding.dialogLoader.llLoader.hide()
      binding.acceptButton.show()
      binding.acceptButton.setOnClickListener(acceptClickListener)
      // A failure event carries the error as its object, and that error's message is shown.
      ToastHelper.showShortToast((consentAgreementEventBus.`object` as Throwable).message)
    }
  }
}
