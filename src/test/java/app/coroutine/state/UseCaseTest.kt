/*
 * Pins down how the two use case bases turn failures into Resource values. UseCase.execute wraps a
 * runtime exception from process into Resource.Error with ErrorCode.UNKNOWN and keeps the
 * exception, and it lets an IOException propagate. FlowUseCase.observe passes emitted values on,
 * and when the flow throws an IOException it closes it with one Error carrying ErrorCode.NETWORK.
 */
package app.coroutine.state

import android.app.Application
import app.result.Resource
import app.usecase.FlowUseCase
import error.ErrorCode
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UseCaseTest {

    private class ParseCount(dispatcher: CoroutineDispatcher) : UseCase<String, Int>(dispatcher) {
        override suspend fun process(params: String): Resource<Int> {
            if (params == "offline") throw IOException("no connection")
            return Resource.Success(params.toInt())
        }
    }

    private class Counts(dispatcher: CoroutineDispatcher) : FlowUseCase<Unit, Int>(dispatcher) {
        override fun execute(parameters: Unit): Flow<Resource<Int>> = flow {
            emit(Resource.Success(1))
            // Throwing after one emission shows that observe keeps values already emitted.
            throw IOException("connection lost")
        }
    }

    @Test
    fun executeReturnsTheResultOrAnErrorForARuntimeException() {
        // Unconfined runs process in the runBlocking thread.
        val useCase = ParseCount(Dispatchers.Unconfined)

        assertEquals(Resource.Success(42), runBlocking { useCase.execute("42") })

        // toInt throws NumberFormatException, a RuntimeException, on this text.
        val failed = runBlocking { useCase.execute("forty-two") }
        assertTrue(failed.hasFailed())
        val error = (failed as Resource.Error).error
        assertEquals(ErrorCode.UNKNOWN, error.code)
        assertTrue(error.originalException is NumberFormatException)
    }

    @Test(expected = IOException::class)
    fun executeLetsOtherThrowablesThrough() {
        runBlocking { ParseCount(Dispatchers.Unconfined).execute("offline") }
    }

    @Test
    fun observeEndsAFailedFlowWithAnErrorResource() {
        val results = runBlocking { Counts(Dispatchers.Unconfined).observe(Unit).toList() }

        assertEquals(Resource.Success(1), results[0])
        assertEquals(ErrorCode.NETWORK, (results[1] as Resource.Error).error.code)
        // A size of 2 shows that nothing follows the error.
        assertEquals(2, results.size)
    }
}
