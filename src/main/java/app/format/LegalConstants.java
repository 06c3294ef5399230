/*
 * Holds HTTP status codes, a terms type code and the addresses of three legal documents.
 */
package app.format;

import com.ixlevio.R;
import com.ixlevio.common.application.LocoApplication;

public class LegalConstants {


    public static final Integer HTTP_OK = 200;

    public static final Integer HTTP_CREATED = 201;

    public static final Integer TYPE_TERMS = 1;

    /**
     * Resolved once when the class is first loaded. getString formats the string resource with the
     * base address as its argument, so LocoApplication.e() must already return a usable object by
     * then.
     */
    public static final String TERMS_OF_USE_URL = LocoApplication.e()
                    .getString(
                    R.string.termsofuse_pdf_suffix,
                    "https://company.example/legal/"
            );

    public static final String PRIVACY_POLICY_URL = LocoApplication.e()
                    .getString(
                    R.string.privacypolicy_pdf_suffix,
                    "https://company.example/legal/"
            );

    public static final String SERVICE_AGREEMENT_URL = LocoApplication.e()
                    .getString(
                    R.string.serviceagreement_pdf_suffix,
                    "https://company.example/legal/"
            );
}
