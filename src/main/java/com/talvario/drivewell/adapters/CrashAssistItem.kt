package com.talvario.drivewell.adapters

import android.content.Context

/**
 * One row of the crash assist menu: its title, its icon, the fragment or activity tag it opens and,
 * for the first row of a section, the section's header.
 */
class CrashAssistItem(context: Context, val tag: String?, titleRes: Int, sepRes: Int, val iconResId: Int) {
    val text: String = if (titleRes != 0) context.getString(titleRes) else ""
    val section: String? = if (sepRes != 0) context.getString(sepRes) else null
}
