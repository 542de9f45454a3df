/*
 * Wraps each step's configuration in its own subclass; there are ten, each holding the matching
 * Configuration member, so code can branch on the step kind and reach its settings.
 */
package com.sdk.getidlib.internal

/**
 * Being sealed, a when over a FlowItem needs no else branch once every subclass is covered.
 */
internal sealed class FlowItem {
    class Welcome(val configuration: Configuration.Welcome) : FlowItem()
    class Consent(val configuration: Configuration.Consent) : FlowItem()
    class Video(val configuration: Configuration.Video) : FlowItem()
    class Document(val configuration: Configuration.Document) : FlowItem()
    class Selfie(val configuration: Configuration.Selfie) : FlowItem()
    class Liveness(val configuration: Configuration.Liveness) : FlowItem()
    class Form(val configuration: Configuration.Form) : FlowItem()
    class Signature(val configuration: Configuration.Signature) : FlowItem()
    class Thanks(val configuration: Configuration.Thanks) : FlowItem()
    class DataCheck(val configuration: Configuration.DataCheck) : FlowItem()
}
