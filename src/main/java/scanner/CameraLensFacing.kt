package scanner

/** Which camera bindCameraPreview opens. */
enum class CameraLensFacing { FRONT, BACK }
