// Compose UI's Android autofill under the readable names of the copied AndroidAutofill in autofill/:
// AutofillSupport = the Autofill interface, less its two requests, which the copy leaves out;
// AutofillCallbackHandler = the AutofillTree it is given (an experimental API that this build doesn't
// opt into, and which the copy never calls, so it stands here as a bare type).
package autofill

interface AutofillSupport

interface AutofillCallbackHandler
