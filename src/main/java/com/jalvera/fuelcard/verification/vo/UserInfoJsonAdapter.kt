/*
 * Reads and writes a UserInfo as a JSON object holding a "token" string and a nested "user"
 * object. The nested object is passed whole to the adapter Moshi returns for User, so its keys are
 * parsed there rather than here.
 */
package com.jalvera.fuelcard.verification.vo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UserInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserInfo>() {
    /**
     * Index 0 is "token" and index 1 is "user", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token", "user")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "token")

    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java,
            emptySet(), "user")

    override fun toString(): String = "GeneratedJsonAdapter(UserInfo)"

    override fun fromJson(reader: JsonReader): UserInfo {
        var token: String? = null
        var user: User? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Both keys are required. A JSON null throws at once, and an absent key throws after
            // the object closes. Unknown keys and their values are skipped.
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("token", "token", reader)
                1 -> user = userAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("user", "user", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserInfo(
                token = token ?: throw Util.missingProperty("token", "token", reader),
                user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    /**
     * Null input throws. The token is always written before the user.
     */
    override fun toJson(writer: JsonWriter, value: UserInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.endObject()
    }
}
