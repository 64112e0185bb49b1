package app.voice.manager

/** Where the user is in voice match: searching, in a call, or out of it. */
enum class VoiceState {
    WAITING, TOP, QUIT
}
