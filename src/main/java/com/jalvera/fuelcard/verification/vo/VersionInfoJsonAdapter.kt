/*
 * Converts VersionInfo to and from a JSON object with snake_case keys. It uses one adapter per
 * value type, fetched from the Moshi instance at construction and shared by every field of that
 * type. Reading matches each key against a fixed name table and collects values into local
 * nullable variables. VersionInfo is built only after the whole object has been consumed, so
 * missing required keys are reported at the end. Writing emits all six keys in one fixed order.
 */
package com.jalvera.fuelcard.verification.vo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VersionInfoJsonAdapter(moshi: Moshi) : JsonAdapter<VersionInfo>() {
    /**
     * Name table for selectName: each key's position is its branch number in fromJson, so
     * reordering or inserting keys here means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "has_new_version",
        "is_force_upgrade",
        "version_code",
        "version_name",
        "download_url",
        "message"
    )
    /**
     * Shared by has_new_version and is_force_upgrade; the trailing name is the field label Moshi
     * uses when reporting a failed lookup, not a restriction to that one field.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "hasNewVersion"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "versionCode"
    )
    /**
     * Serves both version_name and download_url, which fromJson treats as required and non-null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "versionName"
    )
    /**
     * Kept apart from stringAdapter because message is the only property allowed to be null or
     * absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )

    override fun fromJson(reader: JsonReader): VersionInfo {
        var hasNewVersion: Boolean? = null
        var isForceUpgrade: Boolean? = null
        var versionCode: Int? = null
        var versionName: String? = null
        var downloadUrl: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields -1 for any key not in options, and such keys are skipped along
            // with their values, so extra fields do not fail parsing; a repeated known key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    hasNewVersion = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for a required key fails right here, rather than
                    // waiting for the missing-property check after the loop.
                    if (hasNewVersion == null) {
                        throw Util.unexpectedNull(
                            "hasNewVersion", "has_new_version",
                            reader
                        )
                    }
                }
                1 -> {
                    isForceUpgrade = booleanAdapter.fromJson(reader)
                    if (isForceUpgrade == null) {
                        throw Util.unexpectedNull(
                            "isForceUpgrade", "is_force_upgrade",
                            reader
                        )
                    }
                }
                2 -> {
                    versionCode = intAdapter.fromJson(reader)
                    if (versionCode == null) {
                        throw Util.unexpectedNull(
                            "versionCode", "version_code",
                            reader
                        )
                    }
                }
                3 -> {
                    versionName = stringAdapter.fromJson(reader)
                    if (versionName == null) {
                        throw Util.unexpectedNull(
                            "versionName", "version_name",
                            reader
                        )
                    }
                }
                4 -> {
                    downloadUrl = stringAdapter.fromJson(reader)
                    if (downloadUrl == null) {
                        throw Util.unexpectedNull(
                            "downloadUrl", "download_url",
                            reader
                        )
                    }
                }
                5 -> {
                    // No null check: message stays null when the key is absent or its value is
                    // JSON null.
                    message = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // A required local that is still null here means its key never appeared; for example, an
        // object lacking version_code throws missingProperty for versionCode even if every other
        // key is valid.
        return VersionInfo(
            hasNewVersion ?: throw Util.missingProperty(
                "hasNewVersion", "has_new_version", reader
            ),
            isForceUpgrade ?: throw Util.missingProperty(
                "isForceUpgrade", "is_force_upgrade", reader
            ),
            versionCode ?: throw Util.missingProperty(
                "versionCode", "version_code", reader
            ),
            versionName ?: throw Util.missingProperty(
                "versionName", "version_name", reader
            ),
            downloadUrl ?: throw Util.missingProperty(
                "downloadUrl", "download_url", reader
            ),
            message
        )
    }

    override fun toJson(writer: JsonWriter, value: VersionInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("has_new_version")
        booleanAdapter.toJson(writer, value.hasNewVersion)
        writer.name("is_force_upgrade")
        booleanAdapter.toJson(writer, value.isForceUpgrade)
        writer.name("version_code")
        intAdapter.toJson(writer, value.versionCode)
        writer.name("version_name")
        stringAdapter.toJson(writer, value.versionName)
        writer.name("download_url")
        stringAdapter.toJson(writer, value.downloadUrl)
        writer.name("message")
        // A null message is passed to the nullable adapter; whether the key then appears in the
        // output depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VersionInfo)"
}
