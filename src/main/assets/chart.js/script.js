// The app's chart functions. The pages that MainActivity.getGraphDataRainfalls builds set
// labelsArr, maxtemps, mintemps and rainfalls, load Chart.js, then call one of these. A null
// value is drawn as a gap.
function LoadChartJsTemp() {
    new Chart(document.getElementById('tempChart'), {
        type: 'line',
        data: {
            labels: labelsArr,
            datasets: [
                { label: 'Max (°C)', data: maxtemps, borderColor: '#e53935', backgroundColor: '#e53935' },
                { label: 'Min (°C)', data: mintemps, borderColor: '#1e88e5', backgroundColor: '#1e88e5' }
            ]
        }
    });
}

function LoadChartJsRainfall() {
    new Chart(document.getElementById('rainChart'), {
        type: 'bar',
        data: {
            labels: labelsArr,
            datasets: [{ label: 'Rainfall (mm)', data: rainfalls, backgroundColor: '#42a5f5' }]
        }
    });
}
