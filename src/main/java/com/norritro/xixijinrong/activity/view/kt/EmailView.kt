package com.norritro.xixijinrong.activity.view.kt

/**
 * View side of EmailPresent.
 */
interface EmailView
