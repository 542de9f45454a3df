package com.sdk.getidlib.model.app.event

/**
 * Phase strings use the same lowercase, hyphenated form as the screen types, e.g. "go-back".
 */
object EventStepPhase {

    //user completed this step
    const val COMPLETED = "completed"

    //user started this step
    const val STARTED = "started"

    //user went back in steps
    const val GO_BACK = "go-back"
}
