// A stand-in for Play services' TfLiteInitializationOptions (com.google.android.gms.tflite.client): only its builder.
package com.google.android.gms.tflite.client;

public class TfLiteInitializationOptions {
    public static Builder builder() { return new Builder(); }

    public static class Builder {
        public TfLiteInitializationOptions build() { return new TfLiteInitializationOptions(); }
    }
}
