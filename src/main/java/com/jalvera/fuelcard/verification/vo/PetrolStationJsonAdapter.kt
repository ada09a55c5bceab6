/*
 * Converts PetrolStation to and from JSON with Moshi's streaming reader and writer, handing each
 * field to an adapter obtained once per instance. fromJson collects fields into locals in any key
 * order, then requires uuid and name before it builds the station. toJson writes all nine keys in
 * a fixed order. The order of the key strings in options must match the indices handled in
 * fromJson.
 */
package com.jalvera.fuelcard.verification.vo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PetrolStationJsonAdapter(moshi: Moshi) : JsonAdapter<PetrolStation>() {

    override fun toString(): String = "GeneratedJsonAdapter(" + "PetrolStation" + ")"

    /**
     * selectName returns a key's position in this list, or -1 for any key not listed.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("gas_station_uuid", "name", "area_code", "area_full_name",
            "address", "full_address", "email", "oil_guns", "fuel_cards")

    /**
     * The last argument only names the property in error messages. A JSON null still comes back as
     * null here and is rejected in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "uuid")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "areaCode")

    private val nullableListOfOilGunAdapter: JsonAdapter<List<OilGun>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OilGun::class.java), emptySet(), "oilGuns")

    private val nullableListOfFuelCardAdapter: JsonAdapter<List<FuelCard>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FuelCard::class.java), emptySet(), "fuelCards")

    override fun fromJson(reader: JsonReader): PetrolStation {
        // Every local starts as null, so a key absent from the input can be detected after the
        // loop. For optional fields, absence and an explicit JSON null end the same way.
        var uuid: String? = null
        var name: String? = null
        var areaCode: String? = null
        var areaFullName: String? = null
        var address: String? = null
        var fullAddress: String? = null
        var email: String? = null
        var oilGuns: List<OilGun>? = null
        var fuelCards: List<FuelCard>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required key fails here at once, while a missing key
                // fails only after the object ends. A repeated key overwrites the earlier value.
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                    "gas_station_uuid", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                2 -> areaCode = nullableStringAdapter.fromJson(reader)
                3 -> areaFullName = nullableStringAdapter.fromJson(reader)
                4 -> address = nullableStringAdapter.fromJson(reader)
                5 -> fullAddress = nullableStringAdapter.fromJson(reader)
                6 -> email = nullableStringAdapter.fromJson(reader)
                7 -> oilGuns = nullableListOfOilGunAdapter.fromJson(reader)
                8 -> fuelCards = nullableListOfFuelCardAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped together with their whole value, nested objects
                    // included, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"name":"A"} reaches this point with uuid still null and throws
        // missingProperty, naming both uuid and gas_station_uuid.
        return PetrolStation(uuid = uuid ?: throw Util.missingProperty("uuid",
            "gas_station_uuid", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            areaCode = areaCode,
            areaFullName = areaFullName,
            address = address,
            fullAddress = fullAddress,
            email = email,
            oilGuns = oilGuns,
            fuelCards = fuelCards)
    }

    override fun toJson(writer: JsonWriter, value: PetrolStation?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null optional fields are still passed to their adapters. Whether the key then appears
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("gas_station_uuid")
        stringAdapter.toJson(writer, value.uuid)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("area_code")
        nullableStringAdapter.toJson(writer, value.areaCode)
        writer.name("area_full_name")
        nullableStringAdapter.toJson(writer, value.areaFullName)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("full_address")
        nullableStringAdapter.toJson(writer, value.fullAddress)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("oil_guns")
        nullableListOfOilGunAdapter.toJson(writer, value.oilGuns)
        writer.name("fuel_cards")
        nullableListOfFuelCardAdapter.toJson(writer, value.fuelCards)
        writer.endObject()
    }
}
