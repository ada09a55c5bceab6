/*
 * Converts between a JSON object with keys employee_uuid, name and phone and a User, using one
 * String adapter obtained from Moshi for all three fields. fromJson matches each key by its index
 * in the options table and keeps the values in nullable locals. It builds the User only after
 * endObject, so all three keys must appear with non-null strings. toJson writes the same three
 * keys in fixed order and maps the uuid property back to employee_uuid.
 */
package com.jalvera.fuelcard.verification.vo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {
    /**
     * Key order sets the indices that selectName returns: 0 is employee_uuid, 1 is name and 2 is
     * phone. Reordering this list means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("employee_uuid", "name",
            "phone")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "uuid")

    override fun toString(): String = buildString(26) {
                append("GeneratedJsonAdapter(").append("User").append(')')
            }

    override fun fromJson(reader: JsonReader): User {
        var uuid: String? = null
        var name: String? = null
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails here at once, and the error names both the property uuid
                    // and the key employee_uuid. A repeated key overwrites the earlier value.
                    uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                            "employee_uuid", reader)
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                            reader)
                }
                2 -> {
                    phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone",
                            reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key leaves its local null, and it fails here only after the whole object has
        // been consumed.
        return User(
                uuid = uuid ?: throw Util.missingProperty("uuid", "employee_uuid", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                phone = phone ?: throw Util.missingProperty("phone", "phone", reader)
                )
    }

    override fun toJson(writer: JsonWriter, value_: User?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("employee_uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }
}
