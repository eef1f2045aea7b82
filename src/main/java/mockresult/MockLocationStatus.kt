package mockresult

enum class MockLocationStatus { NONE, ALLOWED, NOT_ALLOWED }
