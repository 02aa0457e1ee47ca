/*
 * Runs the ad request pipeline after three upstream futures complete. It waits on the request
 * info, the request JSON and the ad params, then chains HTTP request preparation, a proxy call,
 * response parsing and a remote normalize step through the handler's task graph. Each step begins
 * under its own TaskStage, and the chained continuations run on the handler's executor. The call
 * returns the result of FutureOps.map over that whole chain.
 */
package app.runtime;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class AdRequestCallable implements Callable
{
    public final AdLoader loader;
    public final ResultFuture requestFuture;
    public final ResultFuture jsonFuture;
    public final ResultFuture paramsFuture;

    public AdRequestCallable(final AdLoader loader, final ResultFuture requestFuture, final CompletableResult jsonFuture, final StagedFuture paramsFuture) {
        this.loader = loader;
        this.requestFuture = requestFuture;
        this.jsonFuture = jsonFuture;
        this.paramsFuture = paramsFuture;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        final AdLoader loader = this.loader;
        final Future requestFuture = this.requestFuture;
        final Future jsonFuture = this.jsonFuture;
        final Future paramsFuture = this.paramsFuture;
        final AdRequestHandler handler = loader.requestHandler;
        // Each get blocks until its future completes, and throws ExecutionException if that future
        // failed; the three waits run in this order.
        final AdRequestInfo requestInfo = (AdRequestInfo)requestFuture.get();
        final JSONObject jsonObject = (JSONObject)jsonFuture.get();
        final AdParams params = (AdParams)paramsFuture.get();
        final TraceSpan span = Tracing.startSpan(handler.context, 9);
        // The span opened just above is passed into the preparer together with the request payload
        // and the handler settings.
        final HttpRequestPreparer preparer = new HttpRequestPreparer(requestInfo.payload, handler.settings, span);
        final TaskGraph graph = handler.taskGraph;
        final TaskStage prepareStage = TaskStage.PREPARE_HTTP_REQUEST;
        // The request input is wrapped in an already completed future so it can enter the graph at
        // the PREPARE_HTTP_REQUEST stage; the prepared request is then chained with a
        // ResponseHandler for the same request info.
        final TransformedFuture prepared = futures.FutureOps.chain(graph.begin(futures.FutureOps.immediate(new RequestInput(jsonObject, params)), prepareStage).transform(preparer).build(), new ResponseHandler(handler, requestInfo), handler.executor);
        final TaskBuilder proxyTask = handler.taskGraph.begin(prepared, TaskStage.PROXY);
        final ProxyClient proxy = handler.proxy;
        final StagedFuture proxied = proxyTask.transformAsync(new ProxyFunction(1, proxy)).build();
        // The normalize step is a remote function fetched by name from the service registry, with
        // default JSON encoding and decoding.
        final RemoteFunction normalize = services.ServiceRegistry.INSTANCE.functionFactory.create(handler.context, handler.clientInfo, handler.clientConfig).function("google.afma.response.normalize", JsonEncoders.DEFAULT, JsonDecoders.DEFAULT);
        // The parser gets the same JSON object and params that built the request input, and its
        // output feeds the normalize function before ResponseFinisher maps the result.
        return futures.FutureOps.map(handler.taskGraph.begin(proxied, TaskStage.PRE_PROCESS).transform(new ResponseParser(jsonObject, 0, params)).transformAsync(normalize).build(), new ResponseFinisher(handler), handler.executor);
    }
}
