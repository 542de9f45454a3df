package com.sdk.getidlib.helpers.facedetection

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Returned when there is no face or the chosen face has no landmarks, so every score is zero.
 */
val noScore = Scores(
    0f,
    0f,
    0f
)

// Calculating distances between key landmarks to establish a reference scale.
fun calculateDistance(point1: Point, point2: Point): Float {
    // Euclidean distance, e.g. (0,0) to (3,4) gives 5.
    return sqrt((point1.x - point2.x).pow(2) + (point1.y - point2.y).pow(2))
}

/**
 * Function to calculate a skew score for a face based on the approximate positions
 * of key facial landmarks. If the face is frontal to the camera, we expect landmarks
 * to be symmetric:
 *
 * 1. Horizontal Symmetry:
 *    - The nose should lie roughly between the eyes, equidistant from both.
 *
 * 2. Vertical Symmetry:
 *    - The vertical distance from the eye level to the nose should be similar to
 *      the vertical distance from the eye level to the mouth.
 *
 * 3. Ear Symmetry:
 *    - Both ears should be at roughly the same vertical level, indicating no tilt.
 *
 * If skew is detected,
 * the face may be turned or tilted. The further landmarks deviate from these expected
 * positions, the lower the score.
 */
fun getSkewScore(landmarks: Landmarks): Float {
    // The landmarks captured from the input image.

    val (lEye, rEye, nose, mouth, lEar, rEar) = landmarks

    // The intereye distance is a useful scale for normalizing other differences.
    // Larger faces/images have larger inter-eye distances.
    val lrEye = calculateDistance(lEye, rEye)

    // The ear distance normalizes the ear tilt.
    val lrEar = calculateDistance(lEar, rEar)

    // Horizontal Symmetry:
    // For a frontal face, the distance between the nose and each eye should be similar.
    // If one is significantly larger than the other, the face may be turned.
    val horizontalDiff = abs(abs(nose.x - lEye.x) - abs(nose.x - rEye.x)) / lrEye

    // Vertical Symmetry:
    // The nose should be roughly midway between the horizontal plane of the eyes
    // and the horizontal plane of the mouth. If one of these distances greatly exceeds
    // the other, the face may be tilted asymmetrically up or down.
    val eyeY = (lEye.y + rEye.y) / 2
    val verticalDiff = abs(abs(nose.y - eyeY) - abs(nose.y - mouth.y)) / lrEye

    // Ear Symmetry:
    // If the ears are not at the same vertical level, the face may be tilted in that direction.
    // verticalDifferenceEars captures this tilt.
    val verticalDifferenceEars = abs(lEar.y - rEar.y) / lrEar

    // The shape error: a combination of horizontal, vertical, and ear symmetry errors.
    var shapeError = (horizontalDiff + verticalDiff + verticalDifferenceEars) / 3

    // Convert shape error into a score between 0 and 1:
    // Larger shape error => lower score.

    val alpha = 2  // Sensitivity factor

    // Raw score from the error:
    var score = 1 - shapeError.pow(alpha)

    // Clamps at zero, e.g. a shape error of 0.5 gives 1 - 0.25 = 0.75, and any error of 1 or more
    // gives 0.
    return max(0f, score)
}

/**
 * Sums how far the six landmarks moved and divides by the timestamp gap. Returns 0 with no
 * previous box or when either box lacks landmarks.
 */
fun getMotionSpeed(currentDetected: BoundingBox, prevDetected: BoundingBox?): Float {
    val currentLandmarks: Landmarks? = currentDetected.landmarks
    val prevLandmarks: Landmarks? = prevDetected?.landmarks

    return if (prevDetected == null) {
        0f
    } else if (currentLandmarks != null && prevLandmarks != null) {
        val currentKeyPoints = listOf(
            currentLandmarks.rightEye,
            currentLandmarks.leftEye,
            currentLandmarks.nose,
            currentLandmarks.mouth,
            currentLandmarks.rightEar,
            currentLandmarks.leftEar,
        )
        // Must list points in the same order as currentKeyPoints, since they are paired by index.
        val prevKeyPoints = listOf(
            prevLandmarks.rightEye,
            prevLandmarks.leftEye,
            prevLandmarks.nose,
            prevLandmarks.mouth,
            prevLandmarks.rightEar,
            prevLandmarks.leftEar,
        )
        val timeDiff = currentDetected.timestamp - prevDetected.timestamp
        val motionDiff =
            currentKeyPoints.mapIndexed { index, it ->
                val prev = prevKeyPoints[index]
                return@mapIndexed sqrt((it.x - prev.x).pow(2) + (it.y - prev.y).pow(2))
            }
        val totalMotion = motionDiff.sum()
        totalMotion / timeDiff
    } else {
        0f
    }
}

/**
 * Any speed of 0.1 or more scores 0, e.g. speed 0.05 gives 1 - 0.5 = 0.5.
 */
fun getMotionScore(currentDetected: BoundingBox, prevDetected: BoundingBox?): Double {
    val coefficient = 10
    val motionSpeed = getMotionSpeed(currentDetected = currentDetected, prevDetected = prevDetected)
    return max(0.0, (1 - coefficient * motionSpeed).toDouble())
}

/**
 * Weights sum to 1, e.g. skew 0.75 and motion 0.5 give 0.6 + 0.1 = 0.7.
 */
fun getScore(currentDetected: BoundingBox, prevDetected: BoundingBox?): Scores {
    val skewAlpha = 0.8 // weight for skew
    val motionAlpha = 0.2 // weight for motion
    val currentLandmarks = currentDetected.landmarks ?: return noScore
    val skewScore = getSkewScore(currentLandmarks)
    val motionScore = getMotionScore(currentDetected, prevDetected)

    return Scores(
        finalScore = (skewScore * skewAlpha + motionScore * motionAlpha).toFloat(),
        skewScore = skewScore,
        motionScore = motionScore.toFloat()
    )
}

/**
 * Scores only the first box of the last frame, compared with the first box of the frame before it.
 * An empty list or an empty last frame gives noScore.
 */
fun scoreFrame(detectedFaces: List<List<BoundingBox>>): Scores {
    var prevDetected: BoundingBox? = null
    var currentDetected: BoundingBox? = detectedFaces.lastOrNull()?.firstOrNull()
    if (detectedFaces.size > 1) {
        // Stays null with one frame or an empty previous frame, so motion speed is 0 and the
        // motion score is 1.
        prevDetected = detectedFaces[detectedFaces.size - 2].firstOrNull()
    }
    return if (currentDetected == null) {
        noScore
    } else {
        getScore(currentDetected = currentDetected, prevDetected = prevDetected)
    }
}
