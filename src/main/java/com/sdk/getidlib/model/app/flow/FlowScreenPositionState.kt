package com.sdk.getidlib.model.app.flow

//position of the current screen within the flow
enum class FlowScreenPositionState {
    NOT_INITIALIZED,
    EMPTY_FLOW,
    CURRENT_LAST,
    /**
     * NEXT_LAST and NEXT_IS_NOT_LAST describe the following screen; CURRENT_LAST describes the one
     * shown.
     */
    NEXT_LAST,
    NEXT_IS_NOT_LAST;
}
