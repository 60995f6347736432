package tv.zenvotor.smartclientcore

import java.io.InputStream
import java.net.URL

// Open a stream to the URL of the nonlinear resource
fun openNonLinearStream(nonLinearResource: NonLinearResource): InputStream = URL(nonLinearResource.resource).openConnection().getInputStream()
