// Compose UI's Android autofill under the readable name of the copied AndroidAutofill in autofill/:
// AutofillSupport = the Autofill interface, less its two requests, which the copy leaves out (so the
// copy can't implement the library interface itself).
package autofill

interface AutofillSupport
