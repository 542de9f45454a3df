// A stand-in for Play services' TensorFlow Lite (com.google.android.gms.tflite.java.TfLite), which no Maven
// registry here serves: like a device without that Play services module, its initialisation fails.
package com.google.android.gms.tflite.java;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tflite.client.TfLiteInitializationOptions;

public final class TfLite {
    private TfLite() {}

    public static Task<Void> initialize(Context context, TfLiteInitializationOptions options) {
        return Tasks.forException(new IllegalStateException("The TensorFlow Lite runtime of Play services is not available"));
    }
}
