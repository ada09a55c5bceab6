/*
 * Converts ChannelToken to and from JSON with Moshi, using the snake_case names declared on its
 * fields. Both directions share one String adapter taken from the Moshi instance at construction.
 * Reading matches each name against a prebuilt options table by index, and writing emits the two
 * fields in a fixed order. Both fields are required: reading fails when either one is missing or
 * JSON null, and writing rejects a null ChannelToken.
 */
package com.jalvera.fuelcard.verification.vo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChannelTokenJsonAdapter (
  moshi: Moshi
) : JsonAdapter<ChannelToken>() {
  private val options: JsonReader.Options = JsonReader.Options.of("refuel_channel_token",
      "channel_token_base64_image")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "refuelChannelToken")

  override fun fromJson(reader: JsonReader): ChannelToken? {
    var refuelChannelToken: String? = null
    var channelTokenBase64Image: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the name in options (0 or 1), or -1 for any other name.
      when (reader.selectName(options)) {
        0 -> refuelChannelToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refuelChannelToken",
            "refuel_channel_token", reader)
        1 -> channelTokenBase64Image = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("channelTokenBase64Image",
            "channel_token_base64_image", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing fields are reported only here, after the whole object has been read, so key order
    // and extra keys do not matter.
    return ChannelToken(
        refuelChannelToken = refuelChannelToken ?: throw Util.missingProperty("refuelChannelToken",
            "refuel_channel_token", reader),
        channelTokenBase64Image = channelTokenBase64Image ?: throw Util.missingProperty("channelTokenBase64Image",
            "channel_token_base64_image", reader)
      )
  }

  override fun toJson(writer: JsonWriter, value: ChannelToken?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("refuel_channel_token")
    stringAdapter.toJson(writer, value.refuelChannelToken)
    writer.name("channel_token_base64_image")
    stringAdapter.toJson(writer, value.channelTokenBase64Image)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(" + "ChannelToken" + ")"
}
