package com.norritro.xixijinrong.activity.present.kt

import com.vallenia.base.BasePresent
import com.norritro.xixijinrong.activity.view.kt.EmailView

/**
 * Keeps the EmailView given at construction for this presenter's whole lifetime.
 */
class EmailPresent(private val emailView: EmailView): BasePresent() {

    fun saveEmail(email: String) {
        // Currently a no-op: the email is not stored anywhere.
    }

}
