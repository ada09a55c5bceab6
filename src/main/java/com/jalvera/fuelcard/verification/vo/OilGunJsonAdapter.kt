/*
 * Converts OilGun to and from a JSON object keyed by snake_case names. fromJson reads the object
 * once and stores each known key's value in a local variable by its options index. It builds the
 * OilGun only after endObject, so key order in the input does not matter. toJson writes all five
 * keys in a fixed order and passes nullable fields to their adapters even when null.
 */
package com.jalvera.fuelcard.verification.vo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OilGunJsonAdapter(moshi: Moshi) : JsonAdapter<OilGun>() {
  /**
   * The when branches in fromJson rely on selection indexes 0 to 4 following this key order, so
   * the list and the branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("oil_gun_no", "fuel_dispenser_no", "oil_type", "oil_type_name", "oil_type_group_name")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "oilGunNo")
  /**
   * Int::class.javaObjectType gives the boxed Integer type, so a JSON null can read as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "fuelDispenserNo")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "oilTypeName")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "oilTypeGroupName")

  override fun fromJson(reader: JsonReader): OilGun {
    var oilGunNo: Int? = null
    var fuelDispenserNo: Int? = null
    var oilType: Int? = null
    var oilTypeName: String? = null
    var oilTypeGroupName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A required key that is present with a null value fails here; a missing key fails later
        // with missingProperty.
        0 -> oilGunNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oilGunNo", "oil_gun_no", reader)
        1 -> fuelDispenserNo = nullableIntAdapter.fromJson(reader)
        2 -> oilType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oilType", "oil_type", reader)

        3 -> oilTypeName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oilTypeName", "oil_type_name", reader)

        4 -> oilTypeGroupName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // -1 means the key is not in options. Skipping both its name and its value keeps the
          // reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OilGun(
        oilGunNo = oilGunNo ?: throw Util.missingProperty("oilGunNo", "oil_gun_no", reader),
        fuelDispenserNo = fuelDispenserNo,
        oilType = oilType ?: throw Util.missingProperty("oilType", "oil_type", reader),
        oilTypeName = oilTypeName ?: throw Util.missingProperty("oilTypeName", "oil_type_name", reader),
        oilTypeGroupName = oilTypeGroupName
    )
  }

  override fun toJson(writer: JsonWriter, value: OilGun?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("oil_gun_no")
    intAdapter.toJson(writer, value.oilGunNo)
    writer.name("fuel_dispenser_no")
    nullableIntAdapter.toJson(writer, value.fuelDispenserNo)
    writer.name("oil_type")
    intAdapter.toJson(writer, value.oilType)
    writer.name("oil_type_name")
    stringAdapter.toJson(writer, value.oilTypeName)
    writer.name("oil_type_group_name")
    nullableStringAdapter.toJson(writer, value.oilTypeGroupName)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OilGun)"
}
