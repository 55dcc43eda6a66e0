package com.syvavel.sjzq.utils

import android.content.Context

object ResourceUtils {
    /** The id resource of that name, 0 when there is none. */
    fun getId(context: Context, name: String): Int = context.resources.getIdentifier(name, "id", context.packageName)
}
