/*
 * Shared constants: HTTP status codes kept as Strings, so they compare with String values and not
 * directly with an Int status code, plus mutable Int result codes and a folder name.
 */
package com.raldalor.platform.network

object Constant {

    const val OKRESPONSE = "200"
    const val CREATEDRESPONSE = "201"
    const val SUCCESSNORESPONSE = "204"
    const val BADREQUEST = "400"
    const val UNAUTHORIZED = "401"
    const val FORBIDDEN = "411"
    const val PF = "412"
    const val NOTFOUND = "404"
    const val VALIDATIONERROR = "429"
    const val SERVERERROR = "500"
    const val SERVICEUNAVAILBLE = "503"
    var SUCCESS_CODE = 1
    var DELETECODE = 2
    var EXCEPTIONAL_CODE3 = 3
    var EXCEPTIONAL_CODE4 = 4
    var FAILURE_CODE = 0
    const val DOWNLOADFOLDERNAME = "V5"
}
