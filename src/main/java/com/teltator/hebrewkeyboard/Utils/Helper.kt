/*
 * One process-wide flag, false at start and not persisted.
 */
package com.teltator.hebrewkeyboard.Utils

object Helper {
    var fromKeyboardSetting  = false
}
