// Stand-ins: content.Header, Body and Footer are the parts a merged state class hands out.
package content

interface Header
interface Body
interface Footer
