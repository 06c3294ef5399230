/*
 * Injects a navigator, shows the detail layout and, on first creation only, places a card detail
 * fragment for the resolved card id in the container.
 */
package com.ixlevio.detailpages

import android.os.Bundle
import app.card.fragment.CardDetailFragment
import app.data.factory.DataObjectFactory
import app.data.factory.Navigator
import app.detail.DetailPageActivityMembersInjector
import com.ixlevio.R
import ui.base.LocaleAwareActivity

/**
 * Detail page of one prepaid card (Navigator.openCardDetail and the taltazo deep link), opened with
 * "card_id" as an extra or in the link's query.
 */
class DetailPageActivity : LocaleAwareActivity() {

    lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DetailPageActivityMembersInjector.injectNavigator(this, DataObjectFactory.newDataObject())
        setContentView(R.layout.activity_detail_page)
        // A non-zero extra wins; otherwise the link's card_id is parsed, so ?card_id=42 gives 42,
        // and a missing or non-numeric value ends as 0.
        val cardId = intent.getLongExtra("card_id", 0L).takeIf { it != 0L }
            ?: intent.data?.getQueryParameter("card_id")?.toLongOrNull() ?: 0L
        // After recreation the restored fragment is kept as it is.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.detail_page_container, CardDetailFragment.newInstance(cardId))
                .commit()
        }
    }
}
