/*
 * Row styles. Only DESTRUCTIVE changes how a row looks, turning its label red.
 */
package com.jalrezo.homebrew.base.views

enum class BaseActionSheetItemType {
    DESTRUCTIVE,
    DEFAULT,
    CANCEL
}
