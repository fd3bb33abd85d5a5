/*
 * Captures List<Accessory> as a runtime type so Gson can deserialize accessory lists.
 */
package com.calbero.huigeek.module.apply.leave

import com.google.gson.reflect.TypeToken
import com.calbero.huigeek.ui.widget.imagepick.Accessory

class AccessoryListTypeToken : TypeToken<List<Accessory>>()
