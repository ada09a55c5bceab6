/*
 * Drives BackendApi against a MockWebServer. Each test queues canned responses, runs the app code
 * that issues the calls (LoginLoader, NetworkResource, HandoverDataSource), and then checks both
 * the delivered results and the requests the server recorded. Results come back on the main
 * looper, so tests spin it with idleUntil before asserting. The token lives on the session reached
 * through VerificationViewModel.getInstance, which carries it from the login to later requests;
 * tearDown clears it.
 */
package app.api

import android.os.Looper
import androidx.paging.PageKeyedDataSource
import app.data.repository.LoginLoader
import app.data.repository.VerificationViewModel
import app.paging.HandoverDataSource
import com.jalvera.fuelcard.verification.vo.Handover
import com.jalvera.fuelcard.verification.vo.request.ReqLogin
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackendApiTest {
    /**
     * MockWebServer answers queued responses in the order requests arrive, and takeRequest returns
     * the requests in that same order.
     */
    private val server = MockWebServer()
    private lateinit var api: BackendApi
    /**
     * A getter, so each use calls getInstance again rather than holding one object for the test's
     * lifetime.
     */
    private val session get() = VerificationViewModel.getInstance()

    @Before
    fun setUp() {
        server.start()
        // Set before createApi so the API built next targets the mock server; every asserted path
        // starts with /employee-api/v1/ because of this base.
        System.setProperty("verification.api.url", server.url("/employee-api/v1/").toString())
        api = BackendApi.FACTORY.createApi()
    }

    @After
    fun tearDown() {
        // Clears any token a login left behind, so the next test starts without one.
        session.token.value = null
        server.shutdown()
    }

    /** Runs the main looper until the condition holds (callbacks arrive there from OkHttp threads). */
    private fun idleUntil(condition: () -> Boolean) {
        // Gives up after five seconds instead of hanging; the assertions that follow then report
        // the failure.
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            // Idling delivers the callbacks posted so far; the sleep lets OkHttp's threads make
            // progress between passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * One page of count handovers with the paging headers; X-Page-TotalCount is sent only when
     * total is not null, e.g. handovers(5, 3, 10, 25) is the short last page of a 25-item list.
     */
    private fun handovers(count: Int, current: Int, perPage: Int, total: Int?) = MockResponse()
        .setBody((1..count).joinToString(",", "[", "]") {
            """{"gas_station_name":"东门加油站","gas_station_uuid":"st-1","handover_uuid":"h-$it"}"""
        })
        .setHeader("X-Page-CurrentPage", current).setHeader("X-Page-PerPage", perPage)
        .apply { if (total != null) setHeader("X-Page-TotalCount", total) }

    @Test
    fun loginTokenIsSentWithLaterRequests() {
        // The first response answers the login and carries the token; the second answers the
        // supplier-types call.
        server.enqueue(MockResponse().setBody(
            """{"token":"tok-1","user":{"employee_uuid":"e-1","name":"张三","phone":"13800000000"}}"""))
        server.enqueue(MockResponse().setBody("[]"))
        val request = ReqLogin("13800000000", "secret")

        val result = LoginLoader(session, request, api.login(request)).liveData
        idleUntil { result.value?.isLoading == false }
        // A synchronous call made after the login, to see whether the stored token is attached.
        api.getSupplierTypes().execute()

        assertEquals(200, result.value?.errorCode)
        assertEquals("tok-1", session.token.value)
        // The login request itself goes out without the token header.
        assertNull(server.takeRequest().getHeader("X-Api-Token"))
        val next = server.takeRequest()
        assertEquals("/employee-api/v1/gas-stations/supplier-types", next.path)
        assertEquals("tok-1", next.getHeader("X-Api-Token"))
    }

    @Test
    fun unauthorizedResponseClearsTheToken() {
        // Starts with a token so that clearing it on 401 is observable.
        session.token.value = "expired"
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"message":"登录已过期"}"""))

        val result = object : NetworkResource<Any>(api.logout()) {}.liveData
        // Waits for both conditions, because the result and the token clearing may land in
        // separate looper passes.
        idleUntil { result.value?.isLoading == false && session.token.value == null }

        // The error body's message becomes the Resource message, with the HTTP status as errorCode
        // and no data.
        assertEquals(Resource<Any>(401, null, "登录已过期"), result.value)
        assertNull(session.token.value)
    }

    /**
     * Adapts both loadInitial result overloads to one lambda that gets only the page and the next
     * key; the previous key, position and total count are dropped.
     */
    private fun initialCallback(onPage: (List<Handover>, Int?) -> Unit) =
        object : PageKeyedDataSource.LoadInitialCallback<Int, Handover>() {
            override fun onResult(data: List<Handover>, previousPageKey: Int?, nextPageKey: Int?) =
                onPage(data, nextPageKey)
            override fun onResult(data: List<Handover>, position: Int, totalCount: Int,
                                  previousPageKey: Int?, nextPageKey: Int?) = onPage(data, nextPageKey)
        }

    @Test
    fun pageHeadersDecideTheNextPage() {
        // Pages one to three of a 25-item list at 10 per page, then a first page with no total
        // count.
        server.enqueue(handovers(10, 1, 10, 25))
        server.enqueue(handovers(10, 2, 10, 25))
        server.enqueue(handovers(5, 3, 10, 25))
        server.enqueue(handovers(10, 1, 10, null))
        val source = HandoverDataSource(api, "st-1")
        val pages = mutableListOf<Pair<Int, Int?>>()
        // Records each delivered page as its size paired with its next key.
        val record = { data: List<Handover>, next: Int? -> pages += data.size to next; Unit }
        val pageCallback = object : PageKeyedDataSource.LoadCallback<Int, Handover>() {
            override fun onResult(data: List<Handover>, adjacentPageKey: Int?) = record(data, adjacentPageKey)
        }

        // Nothing waits for this call, nor for the last loadInitial before the assertions; pages
        // holds all four entries only if loadInitial delivers its result before it returns.
        source.loadInitial(PageKeyedDataSource.LoadInitialParams(10, false), initialCallback(record))
        source.loadAfter(PageKeyedDataSource.LoadParams(2, 10), pageCallback)
        idleUntil { pages.size == 2 }
        // Pages 1 and 2 give next keys 2 and 3, and page 3 (items 21 to 25) gives null, as the
        // final assertion expects.
        source.loadAfter(PageKeyedDataSource.LoadParams(3, 10), pageCallback)
        idleUntil { pages.size == 3 }
        // Without a total count header the list ends after the first page.
        source.loadInitial(PageKeyedDataSource.LoadInitialParams(10, false), initialCallback(record))

        assertEquals(listOf(10 to 2, 10 to 3, 5 to null, 10 to null), pages)
        // Only the first two requests are checked: the station uuid sits in the path and per_page
        // comes from the requested size 10.
        assertEquals("/employee-api/v1/gas-stations/st-1/handovers?page=1&per_page=10", server.takeRequest().path)
        assertEquals("/employee-api/v1/gas-stations/st-1/handovers?page=2&per_page=10", server.takeRequest().path)
    }

    @Test
    fun failedPageReportsTheServerMessage() {
        // A 422 with a field error; the expected message is the first entry under errors.page, not
        // the top-level message.
        server.enqueue(MockResponse().setResponseCode(422)
            .setBody("""{"message":"参数错误","errors":{"page":["页码无效"]}}"""))
        // A 500 whose body is not JSON.
        server.enqueue(MockResponse().setResponseCode(500).setBody("<html>"))
        val source = HandoverDataSource(api, "st-1")
        // Fails the test if either load delivers a page.
        val never = initialCallback { _, _ -> error("no page expected") }

        source.loadInitial(PageKeyedDataSource.LoadInitialParams(10, false), never)
        // Failures are reported through initialState, not through the callback.
        idleUntil { source.initialState.value?.isLoading == false }
        // Kept because the second load overwrites initialState.
        val fieldError = source.initialState.value
        source.loadInitial(PageKeyedDataSource.LoadInitialParams(10, false), never)
        // Waits on the status code itself, since isLoading is already false from the first load.
        idleUntil { source.initialState.value?.errorCode == 500 }

        assertEquals(Resource<List<Handover>>(422, null, "页码无效"), fieldError)
        // An unreadable error body falls back to a fixed message.
        assertEquals(Resource<List<Handover>>(500, null, "未知错误"), source.initialState.value)
    }
}
