package app.result

/** The data a success or offline resource carries; null for every other state. */
fun getData(resource: Resource<*>?): Any? = when (resource) {
    is Resource.Success -> resource.data
    is Resource.Offline -> resource.data
    else -> null
}
