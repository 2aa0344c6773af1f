// Asynchronous script: calls back true while Angular still has work pending on the page, false once it
// is stable or when the page has no Angular. The locator and its type (arguments 0 and 1) are not needed.
var callback = arguments[arguments.length - 1];
try {
	if (window.getAllAngularTestabilities) {
		callback(window.getAllAngularTestabilities().some(function (testability) { return !testability.isStable(); }));
	} else if (window.angular) {
		var injector = window.angular.element(document.querySelector('[ng-app], .ng-scope') || document.body).injector();
		callback(!!injector && injector.get('$http').pendingRequests.length > 0);
	} else {
		callback(false);
	}
} catch (e) {
	callback(false);
}
