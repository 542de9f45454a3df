/*
 * Turns a JSON configuration string into a Configuration, or returns null when the JSON is
 * malformed or a required part is missing or invalid. parse decodes the text into RawConfiguration
 * with one shared Gson. It then maps each raw flow entry to a FlowItem by its component string,
 * removes repeated step types, fills in settings defaults and builds light and dark themes. Each
 * theme value falls back to the matching entry of defaultTheme.
 */
package com.sdk.getidlib.internal

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

object ConfigurationParser {
    /**
     * Every early return below gives null for the whole configuration, never a partial one.
     */
    internal fun parse(json: String): Configuration? {
        val raw = try {
            // Gson may return null for input that holds no JSON value, and that is treated like a
            // syntax error.
            gson.fromJson(json, RawConfiguration::class.java) ?: return null
        } catch (_: JsonSyntaxException) {
            return null
        }
        // A configuration without a name or a flow array is rejected.
        val apiPath = raw.name ?: return null
        val rawFlow = raw.flow ?: return null
        // mapNotNull is inline, so each return null inside these lambdas leaves parse itself, and
        // one bad form, video or liveness step rejects everything. Entries with no component, or
        // an unknown one, are only skipped. Video needs maxVideoDuration and a non-empty phrases
        // list, and liveness needs jwt and a non-empty servers list. showGuide defaults to true,
        // showDocumentChoice and allowFromGallery default to false, and defaultFrameShape passes
        // through unchanged.
        val items = rawFlow.mapNotNull { it.component?.let { component ->
            when (component) {
                "selfie" -> Configuration.Selfie(it.showGuide ?: true).let { FlowItem.Selfie(it) }
                "form" -> {
                    // Form fields that lack a type, or whose type FieldType.getFieldType does not
                    // know, are dropped, and required defaults to true. A missing fields list, or
                    // one that ends up empty, makes parse return null: a single field with an
                    // unknown type leaves no fields, so the result is null.
                    Configuration.Form(
                        it.fields?.mapNotNull { fieldToFill -> fieldToFill.fieldType?.let { type ->
                            FieldType.getFieldType(type)?.let { fieldType -> FieldToFill(
                                    fieldType = fieldType,
                                    required = fieldToFill.required ?: true
                                ) }
                        } } ?: return null
                    ).takeIf { it.fields.isNotEmpty() }?.let { FlowItem.Form(it) } ?: return null
                }
                "welcome" -> FlowItem.Welcome(Configuration.Welcome())
                "video" -> Configuration.Video(
                    maxVideoDuration = it.maxVideoDuration ?: return null,
                    phrases = it.phrases ?: return null
                ).takeIf { it.phrases.isNotEmpty() }?.let { FlowItem.Video(it) } ?: return null
                "document" -> FlowItem.Document(
                    Configuration.Document(
                        showGuide = it.showGuide ?: true,
                        showDocumentChoice = it.showDocumentChoice ?: false,
                        allowFromGallery = it.allowFromGallery ?: false,
                        defaultFrameShape = it.defaultFrameShape
                    )
                )
                "liveness" -> Configuration.Liveness(
                    servers = it.servers ?: return null,
                    jwt = it.jwt ?: return null
                ).takeIf { it.servers.isNotEmpty() }?.let { FlowItem.Liveness(it) } ?: return null
                "consent" -> FlowItem.Consent(Configuration.Consent())
                "thanks" -> FlowItem.Thanks(Configuration.Thanks())
                else -> null
            }
        } }
        // Every form step is kept; of any other step type only its last occurrence stays
        val flow = items.filterIndexed { index, item ->
            item is FlowItem.Form || items.indexOfLast { flowItem -> item::class == flowItem::class } <= index
        }
        // Missing settings fall back to dictionary "default", showLanguageChoice true and log
        // level INFO. INFO also applies when LogLevel.getLogLevel gives null for the raw string.
        val settings = FlowSettings(
            dictionary = raw.settings?.dictionary ?: "default",
            logLevel = raw.settings?.logLevel?.let { LogLevel.getLogLevel(it) } ?: LogLevel.INFO,
            showLanguageChoice = raw.settings?.showLanguageChoice ?: true
        )
        val styles = makeFlowStyles(raw.styles)
        // flow is the deduplicated list, where a kept step stays at its last position: [welcome,
        // form, selfie, form, selfie] becomes [welcome, form, form, selfie]. If no steps survive,
        // takeIf makes the result null.
        val result = Configuration(
            name = apiPath,
            settings = settings,
            flow = flow,
            styles = styles
        ).takeIf { it.flow.isNotEmpty() }
        return result
    }

    /**
     * One Gson instance with default settings, built once and reused by every parse call.
     */
    private val gson = Gson()

    /**
     * Built-in palette and radii: returned whole when a theme map is absent, and used key by key
     * for any value the map leaves out or that cannot be read.
     */
    private val defaultTheme = FlowTheme(
        primaryBackgroundColor = RGBAColor.makeColor(0xffffff),
        primaryTextColor = RGBAColor.makeColor(0x1b3361),
        secondaryTextColor = RGBAColor.makeColor(0x999999),
        accentColor = RGBAColor.makeColor(0x166bc8),
        contrastingToAccentColor = RGBAColor.makeColor(0xffffff),
        primaryButtonBackgroundColor = RGBAColor.makeColor(0x166bc8),
        primaryButtonTextColor = RGBAColor.makeColor(0xffffff),
        secondaryButtonBackgroundColor = RGBAColor.makeColor(0xe5e8f2),
        secondaryButtonTextColor = RGBAColor.makeColor(0x0f154e),
        successColor = RGBAColor.makeColor(0x47daae),
        warningColor = RGBAColor.makeColor(0xffdb7e),
        errorColor = RGBAColor.makeColor(0xff0000),
        inputBackgroundColor = RGBAColor.makeColor(0xffffff),
        inputBorderColor = RGBAColor.makeColor(0xe1e1e1),
        inputActiveBorderColor = RGBAColor.makeColor(0x9c77e0),
        inputPlaceholderColor = RGBAColor.makeColor(0x878aa6),
        inputTextColor = RGBAColor.makeColor(0x0f154e),
        cameraBackgroundColor = RGBAColor.makeColor(0x0a092d),
        cameraButtonColor = RGBAColor.makeColor(0xffffff),
        cameraOverlayBackgroundColor = RGBAColor.makeColor(0x050929, 178),
        cameraOverlayTextColor = RGBAColor.makeColor(0xffffff),
        containerBorderRadius = 20,
        buttonBorderRadius = 28,
        inputBorderRadius = 8
    )

    /**
     * A specific lightTheme or darkTheme map wins over the shared theme map. With only theme and
     * darkTheme present, light uses theme and dark uses darkTheme, and when both are absent for a
     * side, that side is pure defaultTheme.
     */
    private fun makeFlowStyles(rawStyles: RawStyles?): FlowStyles {
        val lightTheme = rawStyles?.lightTheme ?: rawStyles?.theme
        val darkTheme = rawStyles?.darkTheme ?: rawStyles?.theme
        return FlowStyles(
            lightTheme = makeTheme(lightTheme),
            darkTheme = makeTheme(darkTheme)
        )
    }

    /**
     * Each of the 24 properties is read from its kebab-case key. An absent key, a null value, or a
     * value for which RGBAColor.makeColor or makeBorderRadius yields null keeps the defaultTheme
     * value. The camera background and button keys carry a mobile- prefix, but the overlay keys do
     * not.
     */
    private fun makeTheme(theme: Map<String, String?>?): FlowTheme {
        theme ?: return defaultTheme
        return FlowTheme(
            primaryBackgroundColor = theme["primary-background-color"]?.let { RGBAColor.makeColor(it) } ?: defaultTheme.primaryBackgroundColor,
            primaryTextColor = theme["primary-text-color"]?.let { RGBAColor.makeColor(it) } ?: defaultTheme.primaryTextColor,
            secondaryTextColor = theme["secondary-text-color"]?.let { RGBAColor.makeColor(it) } ?: defaultTheme.secondaryTextColor,
            accentColor = theme["accent-color"]?.let { RGBAColor.makeColor(it) } ?: defaultTheme.accentColor,
            contrastingToAccentColor = theme["contrasting-to-accent-color"]?.let { RGBAColor.makeColor(it) } ?: defaultTheme.contrastingToAccentColor,
            primaryButtonBackgroundColor = theme["primary-button-background-color"]?.let { RGBAColor.makeColor(it) } ?: defaultTheme.primaryButtonBackgroundColor,
            primaryButtonTextColor = theme["primary-button-text-color"]?.let { RGBAColor.makeColor(it) } ?: defaultTheme.primaryButtonTextColor,
            secondaryButtonBackgroundColor = theme["secondary-button-background-color"]?.let { RGBAColor.makeColor(it) } ?: defaultTheme.secondaryButtonBackgroundColor,
            secondaryButtonTextColor = theme["secondary-button-text-color"]?.let { RGBAColor.makeColor(it) } ?: defaultTheme.secondaryButtonTextColor,
            successColor = theme["success-color"]?.let { RGBAColor.makeColor(it) } ?: defaultTheme.successColor,
            warningColor = theme["warning-color"]?.let { RGBAColor.makeColor(it) } ?: defaultTheme.warningColor,
            errorColor = theme["error-color"]?.let { RGBAColor.makeColor(it) } ?: defaultTheme.errorColor,
            inputBackgroundColor = theme["input-background-color"]?.let { RGBAColor.makeColor(it) } ?: defaultTheme.inputBackgroundColor,
            inputBorderColor = theme["input-border-color"]?.let { RGBAColor.makeColor(it) } ?: defaultTheme.inputBorderColor,
            inputActiveBorderColor = theme["input-active-border-color"]?.let { RGBAColor.makeColor(it) } ?: defaultTheme.inputActiveBorderColor,
            inputPlaceholderColor = theme["input-placeholder-color"]?.let { RGBAColor.makeColor(it) } ?: defaultTheme.inputPlaceholderColor,
            inputTextColor = theme["input-text-color"]?.let { RGBAColor.makeColor(it) } ?: defaultTheme.inputTextColor,
            cameraBackgroundColor = theme["mobile-camera-background-color"]?.let { RGBAColor.makeColor(it) } ?: defaultTheme.cameraBackgroundColor,
            cameraButtonColor = theme["mobile-camera-button-color"]?.let { RGBAColor.makeColor(it) } ?: defaultTheme.cameraButtonColor,
            cameraOverlayBackgroundColor = theme["camera-overlay-background-color"]?.let { RGBAColor.makeColor(it) } ?: defaultTheme.cameraOverlayBackgroundColor,
            cameraOverlayTextColor = theme["camera-overlay-text-color"]?.let { RGBAColor.makeColor(it) } ?: defaultTheme.cameraOverlayTextColor,
            containerBorderRadius = theme["container-border-radius"]?.let { makeBorderRadius(it) } ?: defaultTheme.containerBorderRadius,
            buttonBorderRadius = theme["button-border-radius"]?.let { makeBorderRadius(it) } ?: defaultTheme.buttonBorderRadius,
            inputBorderRadius = theme["input-border-radius"]?.let { makeBorderRadius(it) } ?: defaultTheme.inputBorderRadius
        )
    }

    /**
     * Removes every "px" and then parses a plain integer, so "28px" gives 28, while "1.5px", "28
     * px" and "abc" give null and the default radius is kept. Because every occurrence is removed,
     * "2px0" becomes 20.
     */
    private fun makeBorderRadius(value: String): Int? {
        return value.replace("px", "").toIntOrNull()
    }
}
