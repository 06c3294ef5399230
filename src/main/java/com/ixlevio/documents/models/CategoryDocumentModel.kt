package com.ixlevio.documents.models

import androidx.annotation.DrawableRes

/**
 * One entry of the add-document sheet: the category's label and icon and the entity type
 * ("vehicle", "driver", "company", "user" or "others") its documents belong to.
 */
data class CategoryDocumentModel(
    val categoryName: String,
    @DrawableRes val categoryIcon: Int,
    val entityType: String
)
