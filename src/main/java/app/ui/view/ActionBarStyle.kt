package app.ui.view

import androidx.appcompat.app.ActionBar

/** Gives an activity's action bar the app's look, as MenuHelper.setupActionBar does. */
fun styleActionBar(actionBar: ActionBar) = MenuHelper.setupActionBar(actionBar)
