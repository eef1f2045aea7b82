package response

sealed class SendResult

object SendSuccess : SendResult()

sealed class SendFailure : SendResult()

class HttpFailure(val code: Int, val message: String) : SendFailure()

class ExceptionFailure(val exception: Exception) : SendFailure()
