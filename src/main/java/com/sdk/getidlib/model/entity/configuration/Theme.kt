package com.sdk.getidlib.model.entity.configuration

/**
 * The flow's colours ("#RRGGBB" or "#RRGGBBAA"); each one the configuration lacks keeps its default.
 */
data class Theme(
    val primaryTextColor: String = "#000000",
    val secondaryTextColor: String = "#5F6368",
    val primaryBackgroundColor: String = "#FFFFFF",
    val primaryButtonBackgroundColor: String = "#2F62F5",
    val primaryButtonHoverBackgroundColor: String = "#2450D0",
    val primaryButtonTextColor: String = "#FFFFFF",
    val secondaryButtonBackgroundColor: String = "#FFFFFF",
    val secondaryButtonHoverBackgroundColor: String = "#F1F3F4",
    val secondaryButtonTextColor: String = "#2F62F5",
    val accentColor: String = "#2F62F5",
    val errorColor: String = "#E53935",
    val successColor: String = "#43A047",
    val warningColor: String = "#FB8C00",
    val linkButtonTextColor: String = "#2F62F5",
    val inputTextColor: String = "#000000",
    val inputBackgroundColor: String = "#FFFFFF",
    val inputBorderColor: String = "#DADCE0",
    val inputActiveBorderColor: String = "#2F62F5",
    val inputPlaceholderColor: String = "#9AA0A6",
    val cameraOverlayBackgroundColor: String = "#00000099",
    val cameraOverlayTextColor: String = "#FFFFFF",
    val mobileCameraBackgroundColor: String = "#000000",
    val mobileCameraButtonColor: String = "#FFFFFF"
)
