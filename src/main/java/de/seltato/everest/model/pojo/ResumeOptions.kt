/*
 * Holds two flags, both required at construction, that control how resume options are shown.
 */
package de.seltato.everest.model.pojo

class ResumeOptions(
    var isShowRemoveFromListOption: Boolean,
    var isCancelable: Boolean
)
